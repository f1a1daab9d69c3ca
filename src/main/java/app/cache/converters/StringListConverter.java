package app.cache.converters;

import app.core.main.data.local.db.converters.JsonListConverter;

/**
 * The thumb_photo_urls column: a JSON array of URLs.
 */
public final class StringListConverter extends JsonListConverter<String> {
}
