/*
 * Holds a user type enum whose constants each carry a lowercase string value.
 */
package dk.meldenia.coopplus.blobs

class NorthBlob {

  enum class UserType(val type: String) {
    MEMBER("member"),
    FREEMIUM("freemium"),
    ALL("all");

    companion object
  }
}
