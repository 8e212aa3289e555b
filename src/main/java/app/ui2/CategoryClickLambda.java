/*
 * Binds a category to a Function1 click handler as a no-argument callback: invoking it passes
 * $category to $onCategoryClick and returns Unit. Each branch of the variant switch makes this
 * same call, so variant does not change the outcome.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.evletia.annuairepro242.data.model.CategoryUiModel;

public final class CategoryClickLambda implements Function0 {
    public final int variant;
    public final Function1 $onCategoryClick;
    public final CategoryUiModel $category;

    public CategoryClickLambda(Function1 function1, CategoryUiModel categoryUiModel, int i) {
        this.variant = i;
        this.$onCategoryClick = function1;
        this.$category = categoryUiModel;
    }

    @Override
    public final Object invoke() {
        // Whatever the handler returns is discarded; Unit is returned in every branch.
        switch (this.variant) {
            case 0:
                this.$onCategoryClick.invoke(this.$category);
                return Unit.INSTANCE;
            case 1:
                this.$onCategoryClick.invoke(this.$category);
                return Unit.INSTANCE;
            case 2:
                this.$onCategoryClick.invoke(this.$category);
                return Unit.INSTANCE;
            default:
                this.$onCategoryClick.invoke(this.$category);
                return Unit.INSTANCE;
        }
    }
}
