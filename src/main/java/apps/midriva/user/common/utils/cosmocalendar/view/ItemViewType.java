/*
 * Integer codes for the kinds of items in the calendar list; SOURCE retention means the annotation
 * only checks uses at compile time.
 */
package apps.midriva.user.common.utils.cosmocalendar.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes month view item types.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ItemViewType {
    int MONTH = 0;
    int MONTH_DAY = 1;
    int OTHER_MONTH_DAY = 2;
    int DAY_OF_WEEK = 3;
}
