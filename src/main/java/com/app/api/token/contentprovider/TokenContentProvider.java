/*
 * Exposes one stored token triple (zToken, rToken, exToken) through Android's ContentProvider
 * interface, for URIs that TokenUris.matcher maps to code 1; other URIs get null or 0. Query
 * returns a one-row cursor, insert and update save a new Token, and delete clears the store. All
 * calls reach storage through getStore, which creates the TokenRepository on first use rather than
 * in onCreate.
 */
package com.app.api.token.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import repository.TokenRepository;
import token.Token;
import storage.Store;

public class TokenContentProvider extends ContentProvider {

    private TokenRepository repository;

    /**
     * Created on first call using the provider's Context, then reused by every later call.
     */
    private Store<Token> getStore() {
        if (repository == null) {
            repository = TokenRepository.create(getContext());
        }
        return repository;
    }

    @NonNull
    private Token getToken() {
        // An empty store yields Token.EMPTY, so query always has a row to build.
        Token token = getStore().get();
        return (token != null) ?
                token : Token.EMPTY;
    }

    private boolean isTokenUri(Uri uri) {
        return TokenUris.matcher.match(uri) == 1;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (isTokenUri(uri)) {
            getStore().clear();
            // Reports one row removed whenever the URI matches, whether or not a token was stored.
            return 1;
        }
        return 0;
    }

    @Override
    public @Nullable
    String getType(@NonNull Uri uri) {
        if (isTokenUri(uri)) {
            return "image/jpeg";
        } else {
            return null;
        }
    }

    @Override
    public @Nullable
    Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        if (isTokenUri(uri)) {
            // Both token strings are required; without them nothing is saved and null is returned,
            // which update turns into 0.
            if (values != null && (values.containsKey("zToken") && values.containsKey("rToken"))) {
                String zToken = values.getAsString("zToken");
                String rToken = values.getAsString("rToken");
                int exToken = values.getAsInteger("exToken");

                Token token = new Token(zToken, rToken, exToken);
                getStore().save(token);
                return uri;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public @Nullable
    Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                 @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        if (isTokenUri(uri)) {
            Token token = getToken();
            // Column names match the ContentValues keys that insert expects, so a row read here
            // can be fed back to insert.
            MatrixCursor cursor = new MatrixCursor(new String[]{"zToken", "rToken", "exToken"}, 1);
            cursor.addRow(new Object[]{token.getZToken(), token.getRToken(), token.getExToken()});
            return cursor;
        }
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Update is a full replace through insert: it returns 1 if a token was saved, else 0.
        // Selection arguments are ignored.
        return insert(uri, values) != null ? 1 : 0;
    }
}
