// Stand-in for the collection library's array map under its short name.
package f.f

typealias a_2<K, V> = androidx.collection.ArrayMap<K, V>
