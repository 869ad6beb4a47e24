/*
 * Combines SourceText with CharSequence so that one object serves as both.
 */
package unnamed

interface TextSequence : SourceText, CharSequence
