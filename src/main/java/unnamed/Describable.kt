/*
 * Declares no members and serves only as a marker type for the classes that implement it.
 */
package unnamed

interface Describable
