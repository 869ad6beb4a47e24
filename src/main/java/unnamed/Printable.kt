/*
 * An empty marker interface that types implement to be tagged.
 */
package unnamed

interface Printable
