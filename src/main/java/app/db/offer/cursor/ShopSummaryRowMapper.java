/*
 * Maps each page of a paged shop query into lighter ShopSummary objects. Each holds an id, name,
 * about, contact and three image fields, with isCurrent and indexInResponse set after
 * construction. The constructor passes the query and tables to the paging superclass, which calls
 * convertRows for each page. Only the photo URL list needs the converter reached through the
 * shared factory field.
 */
package app.db.offer.cursor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.dlp.data.db.entities.embedded.shop.ContactInfo;
import app.db.offer.entity.shop.ShopSummary;

public class ShopSummaryRowMapper extends androidx.room.paging.LimitOffsetDataSource<ShopSummary> {
  /**
   * Converter source, read as converters.dao for the thumb_photo_urls column of each row.
   */
  public final ShopDaoImpl.ShopsDataSourceFactory converters;

  /**
   * Turns every remaining cursor row into one ShopSummary, in cursor order; an empty cursor gives
   * an empty list and no converter calls. All twelve columns below must be present, or the lookups
   * throw before any row is read.
   */
  @Override
  public List<ShopSummary> convertRows(final Cursor cursor) {
    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "is_current");
    final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "index_in_response");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(cursor, "about");
    final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
    // The variable names drop the thumb_ prefix, but the columns read are thumb_photo_url and
    // thumb_photo_urls.
    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_url");
    final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_photo_urls");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "contact_phone");
    final int _cursorIndexOfHomePageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_home_page_url");
    final int _cursorIndexOfFacebookPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_facebook_page_url");
    final int _cursorIndexOfInstagramPageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_instagram_page_url");
    final List<ShopSummary> _result = new ArrayList<ShopSummary>(cursor.getCount());
    while(cursor.moveToNext()) {
      final ShopSummary _item;
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      final String _tmpAbout;
      _tmpAbout = cursor.getString(_cursorIndexOfAbout);
      final String _tmpThumbImageUrl;
      _tmpThumbImageUrl = cursor.getString(_cursorIndexOfThumbImageUrl);
      final String _tmpPhotoUrl;
      _tmpPhotoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
      final List<String> _tmpPhotoUrls;
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfPhotoUrls);
      // The JSON text is decoded by the same photoUrlsConverter field the full shop mapper uses.
      _tmpPhotoUrls = converters.dao.photoUrlsConverter.fromJson(_tmp);
      // the contact stays null when all of its columns are null
      final ContactInfo _tmpContactInfo;
      if (cursor.isNull(_cursorIndexOfPhone) && cursor.isNull(_cursorIndexOfHomePageUrl) && cursor.isNull(_cursorIndexOfFacebookPageUrl) && cursor.isNull(_cursorIndexOfInstagramPageUrl)) {
        _tmpContactInfo = null;
      } else {
        final String _tmpPhone;
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
        final String _tmpHomePageUrl;
        _tmpHomePageUrl = cursor.getString(_cursorIndexOfHomePageUrl);
        final String _tmpFacebookPageUrl;
        _tmpFacebookPageUrl = cursor.getString(_cursorIndexOfFacebookPageUrl);
        final String _tmpInstagramPageUrl;
        _tmpInstagramPageUrl = cursor.getString(_cursorIndexOfInstagramPageUrl);
        _tmpContactInfo = new ContactInfo(_tmpPhone,_tmpHomePageUrl,_tmpFacebookPageUrl,_tmpInstagramPageUrl);
      }
      // Constructor order is id, name, about, contact, then the three image fields, which differs
      // from the column order.
      _item = new ShopSummary(_tmpId,_tmpName,_tmpAbout,_tmpContactInfo,_tmpThumbImageUrl,_tmpPhotoUrl,_tmpPhotoUrls);
      final boolean _tmpIsCurrent;
      final int _tmp_1;
      // is_current is read without a null check and becomes true for any non-zero integer.
      _tmp_1 = cursor.getInt(_cursorIndexOfIsCurrent);
      _tmpIsCurrent = _tmp_1 != 0;
      _item.isCurrent = _tmpIsCurrent;
      final int _tmpIndexInResponse;
      _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
      // index_in_response is copied after construction as a primitive int, like isCurrent.
      _item.indexInResponse = _tmpIndexInResponse;
      _result.add(_item);
    }
    return _result;
  }

  public ShopSummaryRowMapper(final ShopDaoImpl.ShopsDataSourceFactory converters, final RoomDatabase database,
      final androidx.room.RoomSQLiteQuery query, final boolean isInTransaction,
      final String... tables) {
    super(database, query, isInTransaction, tables);
    // Stored after the superclass constructor; convertRows uses it for the photo URL list.
    this.converters = converters;
  }
}
