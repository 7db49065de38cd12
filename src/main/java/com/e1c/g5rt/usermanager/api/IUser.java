/*
 * A user as returned by the API.
 */
package com.e1c.g5rt.usermanager.api;

public interface IUser extends IUserDescription {
}
