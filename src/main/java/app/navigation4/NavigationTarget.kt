package app.navigation4

/**
 * Somewhere the app can be sent by Navigator.navigateTo: a URL, phone number, e-mail address,
 * settings page, video, intent or activity (the destinations of this package and
 * ActivityDestination); the navigator's launchers tell them apart by type.
 */
interface NavigationTarget
