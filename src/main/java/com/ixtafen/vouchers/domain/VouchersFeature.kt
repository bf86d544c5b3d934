/*
 * Singleton object that implements Feature for vouchers and adds no members of its own.
 */
package com.ixtafen.vouchers.domain

import com.ixtafen.core.features.Feature

object VouchersFeature: Feature
