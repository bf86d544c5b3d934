/*
 * Error whose message names the id of the missing item.
 */
package com.ixtafen.core.exception

class DataNotFoundException(private val id: String) : AppException("Item with id $id not found.")
