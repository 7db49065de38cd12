// Stand-in for the maker's annotations library: a marker annotation.
package com.e1c.annotations;

public @interface ParametersAreNonnullByDefault {
}
