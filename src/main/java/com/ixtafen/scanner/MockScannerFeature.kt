/*
 * Defines an internal singleton KeyFeature built with the key "mock_scanner".
 */
package com.ixtafen.scanner

import com.ixtafen.core.features.KeyFeature

internal object MockScannerFeature : KeyFeature(
    key = "mock_scanner"
)
