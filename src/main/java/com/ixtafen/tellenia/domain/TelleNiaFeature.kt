package com.ixtafen.tellenia.domain

import com.ixtafen.core.features.KeyFeature

/**
 * Card screens and calls are gated on the "ff_tellenia" key.
 */
object TelleNiaFeature : KeyFeature("ff_tellenia")
