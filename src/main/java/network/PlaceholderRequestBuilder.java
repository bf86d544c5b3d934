/*
 * Subclass of AnalyticsEvent that adds nothing and inherits all its behaviour unchanged.
 */
package network;

import analytics.AnalyticsEvent;

public class PlaceholderRequestBuilder extends AnalyticsEvent {}
