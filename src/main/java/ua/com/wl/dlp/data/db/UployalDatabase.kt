package ua.com.wl.dlp.data.db

import androidx.room.RoomDatabase
import app.db.offer.cursor.CityDao
import app.db.offer.cursor.OfferDao
import app.db.offer.cursor.OrderSummaryDao
import app.db.offer.cursor.PreOrderDao
import app.db.offer.cursor.ProductDao

/**
 * The app's one Room database. Its implementation, UployalDatabase_Impl, is written by hand in
 * the shape Room generates, and Room.databaseBuilder finds it by that name.
 */
abstract class UployalDatabase : RoomDatabase() {
    abstract fun cartDao(): OrderSummaryDao

    abstract fun offerDao(): OfferDao

    /**
     * Shops and shops' pre-orders are one table, so both getters give the same DAO.
     */
    abstract fun shopDao(): PreOrderDao

    abstract fun preOrderDao(): PreOrderDao

    abstract fun productDao(): ProductDao

    abstract fun cityDao(): CityDao
}
