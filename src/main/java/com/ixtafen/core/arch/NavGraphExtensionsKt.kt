/*
 * Helpers that find the NavController hosted in a container and test whether a graph is already
 * set.
 */
package com.ixtafen.core.arch

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

private fun checkHasGraph(navController: NavController): Boolean {
    // Reading graph throws when none is set, so any failure maps to false.
    return kotlin.runCatching { navController.graph }.map { true }.getOrDefault(false)
}

fun NavigationActivity<*, *>.getNavController(containerId: Int): NavController {
    // The cast throws when the container holds no fragment or one that is not a NavHostFragment.
    return (supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController
}

fun NavController.hasNavGraph(): Boolean = checkHasGraph(this)
