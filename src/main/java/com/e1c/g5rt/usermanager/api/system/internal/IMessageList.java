/*
 * Declares localized message texts with Russian defaults; LocalizableFactory builds the shared
 * Messages instance that callers read the list-not-found text from.
 */
package com.e1c.g5rt.usermanager.api.system.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
public interface IMessageList {
    IMessageList Messages = LocalizableFactory.create(IMessageList.class);

    @RuString("Список пользователей не найден.")
    String user_list_not_found();
}
