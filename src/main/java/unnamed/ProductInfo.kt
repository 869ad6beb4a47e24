package unnamed

/** A product the app sells. */
class ProductInfo(val sku: String, val title: String)
