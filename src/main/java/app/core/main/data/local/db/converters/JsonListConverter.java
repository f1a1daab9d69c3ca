package app.core.main.data.local.db.converters;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import app.core.main.data.common.util.JsonUtils;

/**
 * Stores a list column as a JSON array. The element type is the type argument of the subclass.
 * Null or empty text reads as null, and a null or empty list is written as null.
 */
public abstract class JsonListConverter<T> {
    public Type getType() {
        final Type element = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return TypeToken.getParameterized(List.class, element).getType();
    }

    public List<T> fromJson(String string) {
        if (string == null || string.isEmpty()) return null;
        return JsonUtils.getGson().fromJson(string, getType());
    }

    public String toJson(List<T> list) {
        if (list == null || list.isEmpty()) return null;
        return JsonUtils.getGson().toJson(list, getType());
    }
}
