package unnamed

/** Groups of header items, each shown as one view type. */
class LabeledGroups<T>(val groups: Array<out GroupItem<T>>) : GroupSource<T> {
    /** Only the groups that are not clustered charts. */
    override fun filtered(): LabeledGroups<T> = LabeledGroups(groups.filterNot { it.isClustered }.toTypedArray())
}
