package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the AugmentedSkuDetails table: a bulk insert of SKU rows and a live query of the
 * in-app rows.
 */
public final class AugmentedSkuDetailsDao extends AbstractAugmentedSkuDetailsDao {
    public final lm __db;
    
    public final zl<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;
    
    public AugmentedSkuDetailsDao(final lm __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a row that conflicts on a unique key overwrites the stored row
        // instead of failing the batch.
        this.__insertionAdapterOfAugmentedSkuDetails = new zl<AugmentedSkuDetails>(__db) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`) VALUES (?,?,?,?,?,?,?)";
            }
            
            @Override
            public void g(final nn statement, final AugmentedSkuDetails details) {
                // Bind indexes are 1-based and follow the column order of the INSERT above.
                // canPurchase is stored as 1 or 0 and read back as true for any nonzero value.
                statement.Z(1, (long)(details.getCanPurchase() ? 1 : 0));
                // Each null field is bound as SQL NULL, so a missing value is stored as NULL and
                // reaches the reader as a null string.
                if (details.getSku() == null) {
                    statement.A(2);
                }
                else {
                    statement.q(2, details.getSku());
                }
                if (details.getType() == null) {
                    statement.A(3);
                }
                else {
                    statement.q(3, details.getType());
                }
                if (details.getPrice() == null) {
                    statement.A(4);
                }
                else {
                    statement.q(4, details.getPrice());
                }
                if (details.getTitle() == null) {
                    statement.A(5);
                }
                else {
                    statement.q(5, details.getTitle());
                }
                if (details.getDescription() == null) {
                    statement.A(6);
                }
                else {
                    statement.q(6, details.getDescription());
                }
                if (details.getOriginalJson() == null) {
                    statement.A(7);
                }
                else {
                    statement.q(7, details.getOriginalJson());
                }
            }
        };
        new tm(__db) {
            @Override
            public String d() {
                return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
            }
        };
    }
    
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
    
    @Override
    public Object insert(final List<AugmentedSkuDetails> list, final t52<? super q32> continuation) {
        return vl.c(this.__db, true, new Callable<q32>() {
            @Override
            public q32 call() {
                // g sits in finally, so it runs even when h throws. w is reached only when h
                // inserts the whole list without throwing.
                AugmentedSkuDetailsDao.this.__db.c();
                try {
                    AugmentedSkuDetailsDao.this.__insertionAdapterOfAugmentedSkuDetails.h(list);
                    AugmentedSkuDetailsDao.this.__db.w();
                    return q32.a;
                }
                finally {
                    AugmentedSkuDetailsDao.this.__db.g();
                }
            }
        }, continuation);
    }
    
    @Override
    public LiveData<List<AugmentedSkuDetails>> getInAppDetails() {
        // Only rows whose type is exactly 'inapp' are returned. Other types, and rows with a NULL
        // type, are left out.
        final String sql = "SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'";
        final pm query = pm.f(sql, 0);
        final String[] tables = { "AugmentedSkuDetails" };
        return this.__db.j().e(tables, false, new Callable<List<AugmentedSkuDetails>>() {
            @Override
            public void finalize() {
                query.u();
            }
            
            @Override
            public List<AugmentedSkuDetails> call() {
                // The cursor is closed in finally, so it is released even when reading a row
                // throws.
                final Cursor cursor = zm.d(AugmentedSkuDetailsDao.this.__db, query, false, null);
                final List<AugmentedSkuDetails> list;
                try {
                    // Column indexes are looked up by name once, before the loop, rather than once
                    // per row.
                    final int canPurchaseIndex = ym.e(cursor, "canPurchase");
                    final int skuIndex = ym.e(cursor, "sku");
                    final int typeIndex = ym.e(cursor, "type");
                    final int priceIndex = ym.e(cursor, "price");
                    final int titleIndex = ym.e(cursor, "title");
                    final int descriptionIndex = ym.e(cursor, "description");
                    final int originalJsonIndex = ym.e(cursor, "originalJson");
                    // The list is sized to the row count. An empty table gives an empty list,
                    // never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final boolean canPurchase = cursor.getInt(canPurchaseIndex) != 0;
                        final String sku = cursor.getString(skuIndex);
                        final String type = cursor.getString(typeIndex);
                        final String price = cursor.getString(priceIndex);
                        final String title = cursor.getString(titleIndex);
                        final String description = cursor.getString(descriptionIndex);
                        final String originalJson = cursor.getString(originalJsonIndex);
                        final AugmentedSkuDetails details = new AugmentedSkuDetails(canPurchase, sku, type, price, title, description, originalJson);
                        list.add(details);
                    }
                }
                finally {
                    cursor.close();
                }
                return list;
            }
        });
    }
}
