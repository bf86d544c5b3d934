/*
 * Marker interface: an OkHttp Interceptor with no added members.
 */
package app.network2

import okhttp3.Interceptor

interface ApiInterceptor : Interceptor
