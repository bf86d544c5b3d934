/*
 * Singleton feature keyed "mock_data", with the default DISABLED status.
 */
package com.ixtafen.core.features

object MockDataFeature : KeyFeature("mock_data")
