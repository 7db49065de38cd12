// Stand-in for the maker's i18n library: the Russian text of a message.
package com.e1c.g5.i18n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuString {
    String value();
}
