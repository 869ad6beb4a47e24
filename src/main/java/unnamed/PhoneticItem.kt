package unnamed

class PhoneticItem(val pronunciation: SchedulerExecutor, val label: Pronunciation.LabelText?) : Item(CardTypes.PHONETIC)
