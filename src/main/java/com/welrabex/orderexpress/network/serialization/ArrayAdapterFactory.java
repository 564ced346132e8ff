/*
 * Gson factory for List and Collection types. It pairs the element type's adapter, used for
 * reading, with the adapter Gson would otherwise pick for the whole list, used for writing.
 */
package com.welrabex.orderexpress.network.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lets a List be read from either a JSON array or a single object, which becomes a one-element
 * list. So a gateway error {"message": "Unauthorized"} can be read as a List of replies. Other
 * tokens give an empty list; writing is left to Gson's own adapter.
 */
public class ArrayAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null makes Gson ask the next factory. List<Shipment> is taken;
        // ArrayList<Shipment>, Set types and a raw List without a type argument are not.
        if ((rawType != List.class && rawType != Collection.class) || !(type instanceof ParameterizedType)) {
            return null;
        }
        // List and Collection have one type parameter, so index 0 is the element type, e.g.
        // Shipment for List<Shipment>.
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        @SuppressWarnings("unchecked")
        TypeAdapter<T> adapter = (TypeAdapter<T>) new ArrayAdapter<>(gson.getAdapter(TypeToken.get(elementType)),
                gson.getDelegateAdapter(this, typeToken));
        return adapter;
    }

    private static class ArrayAdapter<E> extends TypeAdapter<List<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final TypeAdapter<Object> writeDelegate;

        @SuppressWarnings("unchecked")
        ArrayAdapter(TypeAdapter<E> elementAdapter, TypeAdapter<?> writeDelegate) {
            this.elementAdapter = elementAdapter;
            this.writeDelegate = (TypeAdapter<Object>) writeDelegate;
        }

        @Override
        public List<E> read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                // A JSON null yields a null list, not an empty one.
                return null;
            }
            // Always an ArrayList, even when the declared type is Collection.
            List<E> list = new ArrayList<>();
            if (token == JsonToken.BEGIN_ARRAY) {
                in.beginArray();
                while (in.hasNext()) {
                    list.add(elementAdapter.read(in));
                }
                in.endArray();
            } else if (token == JsonToken.BEGIN_OBJECT) {
                // The whole object, nested values included, is read as a single element.
                list.add(elementAdapter.read(in));
            } else {
                // skipValue consumes the string, number or boolean, so the reader stays in step
                // and the caller receives an empty list.
                in.skipValue();
            }
            return list;
        }

        @Override
        public void write(JsonWriter out, List<E> value) throws IOException {
            writeDelegate.write(out, value);
        }
    }
}
