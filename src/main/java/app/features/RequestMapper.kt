/*
 * Declares an empty class that implements TrackingFilter and adds no members.
 */
package app.features

import app.menu.model.TrackingFilter

class RequestMapper : TrackingFilter
