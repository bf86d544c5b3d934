/*
 * A mutable box for one MockedResponse, starting at the default, which MockService can reset.
 */
package app.mock

class ResponseHolder {
    var response = MockedResponse.defaultResponse()
}
