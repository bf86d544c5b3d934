/*
 * Tracking page that more-menu fragments report as their trackingInfo.
 */
package app.moremenu

import app.menu.model.TrackingPage

internal val moreMenuTitle = TrackingPage("more_menu", "Menu")
