/*
 * A Spring qualifier kept at run time, so that beans and injection points carrying it are matched
 * to each other.
 */
package com.e1c.g5rt.usermanager.repo.instance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.beans.factory.annotation.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UserManagerDs {
}
