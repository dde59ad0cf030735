/*
 * Indexes domain objects by Long id in six synchronized hash maps: vehicles, expenses, shares,
 * users, expense categories and reminders. The fields are final and assigned in the constructor,
 * so Lombok emits getters but no setters, and callers fill the maps through those getters.
 */
package com.belrorex.miexpenses.application.dto;

import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class UserDto {
    private final Map<Long, Vehicle> vehicleMap;
    private final Map<Long, Expense> expenseMap;
    private final Map<Long, Share> shareMap;
    private final Map<Long, User> userMap;
    private final Map<Long, ExpenseCategory> expenseCategoryMap;
    private final Map<Long, Reminder> reminderMap;

    public UserDto() {
        // HashMap gives no iteration order; the synchronized wrapper guards single calls, but
        // check-then-put sequences and iteration need a lock on the map itself.
        vehicleMap = Collections.synchronizedMap(new HashMap<>());
        expenseMap = Collections.synchronizedMap(new HashMap<>());
        shareMap = Collections.synchronizedMap(new HashMap<>());
        userMap = Collections.synchronizedMap(new HashMap<>());
        expenseCategoryMap = Collections.synchronizedMap(new HashMap<>());
        reminderMap = Collections.synchronizedMap(new HashMap<>());
    }

    public boolean canEqual(Object o) {
        return o instanceof UserDto;
    }
}
