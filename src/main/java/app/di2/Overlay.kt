/*
 * Value object compared by both id and label, so equal pairs count as the same overlay; hashCode
 * folds id and label as 31*id + label hash.
 */
package app.di2

class Overlay(
    private val id: Int,
    val label: String ) {

    override fun equals (other: Any?): Boolean {
	when {
	    this === other -> return true
	    other !is Overlay -> return false
	}
	other as Overlay

	when {
	    id != other.id -> return false
	    label != other.label -> return false
	}

	return true
    }

    override fun hashCode (): Int {
	val result = id

	return 31 * result + label.hashCode()
    }

    override fun toString (): String {
	return "Overlay(id=$id, label=$label)"
    }

    companion object {

	fun create (vararg values: Any): Overlay {
	    val hashes   = values.map { it.hashCode() }
	    // For create("a", "b") the id is 97*31 + 98 = 3105 and the label is "b".
	    val firstHash = hashes.reduce { acc, value -> acc * 31 + value }
	    val lastValue = values.lastOrNull()?.toString() ?: "(Empty)"

	    return Overlay(
		id    = firstHash,
		label = lastValue )
    
	}
    }
}
