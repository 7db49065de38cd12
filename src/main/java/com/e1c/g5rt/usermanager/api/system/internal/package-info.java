/**
 * Makes parameters in this package non-null by default unless they are annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.usermanager.api.system.internal;

import com.e1c.annotations.ParametersAreNonnullByDefault;
