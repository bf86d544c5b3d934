package app.data3

/**
 * Because T is declared in, a DataProcessor<Any> can be used where a DataProcessor<String> is
 * expected.
 */
interface DataProcessor<in T> {

    suspend fun process(data: List<T>)

}
