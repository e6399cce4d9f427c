/*
 * A language option that pairs a code with its display name, both fixed at construction.
 * isSelected starts false and is the only field that can change, through setSelected.
 */
package apps.midriva.user.app.data.models;

import apps.midriva.user.app.business.BaseItem;

public class LanguageModel implements BaseItem {

    private String languageCode;
    private String languageName;
    private boolean isSelected = false;

    public LanguageModel(String languageCode, String languageName) {
        this.languageCode = languageCode;
        this.languageName = languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
