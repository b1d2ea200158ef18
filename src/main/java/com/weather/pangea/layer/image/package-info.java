/**
 * Applies the package-level ParametersAndReturnsNonnull annotation to every type in this package.
 */
@ParametersAndReturnsNonnull
package com.weather.pangea.layer.image;

import com.weather.pangea.annotations.ParametersAndReturnsNonnull;
