/*
 * Forwards each received string to setCategoryCode on the Category.Builder given at construction;
 * the consumer holds nothing except that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Category;

public final class CategoryCodeConsumer implements Consumer<String> {

    public final Category.Builder builder;

    public CategoryCodeConsumer(Category.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setCategoryCode(text);
    }
}
