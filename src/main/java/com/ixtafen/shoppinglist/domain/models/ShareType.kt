/*
 * Domain-side share types, separate from the Gson-annotated ShareTypeModel.
 */
package com.ixtafen.shoppinglist.domain.models

enum class ShareType {
    UNDEFINED,
    PRIVATE,
    SHARED,
}
