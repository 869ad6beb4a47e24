/*
 * Stores and reads AugmentedSkuDetails rows through Room. insert writes a whole list in one
 * transaction from a coroutine, and getInAppDetails returns LiveData that reruns its query
 * whenever the table changes. Both share the RoomDatabase given to the constructor. The column
 * order in the insert must match bind, and the column names read from the cursor must match the
 * entity, so a renamed or added column needs createQuery, bind and call changed together.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AugmentedSkuDetailsDao extends AbstractAugmentedSkuDetailsDao {
    public final RoomDatabase __db;
    
    /**
     * Built once and reused for every insert call; it compiles createQuery and fills the statement
     * through bind for each element of the list.
     */
    public final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;
    
    public AugmentedSkuDetailsDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing one on a unique or primary
                // key overwrite it instead of failing the batch.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`) VALUES (?,?,?,?,?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final AugmentedSkuDetails details) {
                // SQLite has no boolean type, so true is stored as 1 and false as 0; call reads it
                // back with getInt != 0.
                statement.bindLong(1, (long)(details.getCanPurchase() ? 1 : 0));
                // Placeholders count from 1 in the order of the column list, so sku is 2 and
                // originalJson is 7; a null field is bound as SQL NULL instead of going to
                // bindString.
                if (details.getSku() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, details.getSku());
                }
                if (details.getType() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, details.getType());
                }
                if (details.getPrice() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, details.getPrice());
                }
                if (details.getTitle() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, details.getTitle());
                }
                if (details.getDescription() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, details.getDescription());
                }
                if (details.getOriginalJson() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, details.getOriginalJson());
                }
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
            }
        };
    }
    
    /**
     * No type converters are needed because every column is a boolean or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
    
    @Override
    public Object insert(final List<AugmentedSkuDetails> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction sits in finally, so it runs even when insert throws.
                // setTransactionSuccessful is reached only when the whole list went in.
                AugmentedSkuDetailsDao.this.__db.beginTransaction();
                try {
                    AugmentedSkuDetailsDao.this.__insertionAdapterOfAugmentedSkuDetails.insert(list);
                    AugmentedSkuDetailsDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    AugmentedSkuDetailsDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
    
    @Override
    public LiveData<List<AugmentedSkuDetails>> getInAppDetails() {
        final String sql = "SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'";
        // Zero bind arguments because the filter value 'inapp' is written into the SQL text.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        final String[] tables = { "AugmentedSkuDetails" };
        // Naming the table lets the invalidation tracker rerun call whenever AugmentedSkuDetails
        // changes while the LiveData is observed; false means the query is not wrapped in a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(tables, false, new Callable<List<AugmentedSkuDetails>>() {
            @Override
            public void finalize() {
                query.release();
            }
            
            @Override
            public List<AugmentedSkuDetails> call() {
                final Cursor cursor = DBUtil.query(AugmentedSkuDetailsDao.this.__db, query, false, null);
                final List<AugmentedSkuDetails> list;
                try {
                    // Indexes are looked up once before the loop, and a missing column throws
                    // instead of giving -1.
                    final int canPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase");
                    final int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
                    // An empty table yields an empty list, never null.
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
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    cursor.close();
                }
                return list;
            }
        });
    }
}
