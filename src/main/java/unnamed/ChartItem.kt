/*
 * Wraps a ChartSet as a list item of the CHART card type.
 */
package unnamed

class ChartItem(val charts: ChartSet) : Item(CardTypes.CHART)
