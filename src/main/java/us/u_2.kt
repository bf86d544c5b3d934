/*
 * Function type with seven contravariant parameters and a result, declaring no method.
 */
package us

interface u_2<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R>
