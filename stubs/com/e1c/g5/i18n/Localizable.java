// Stand-in for the maker's i18n library: marks an interface of localizable messages.
package com.e1c.g5.i18n;

public @interface Localizable {
}
