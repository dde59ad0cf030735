/*
 * Groups six mutable lists of domain objects, vehicles, expenses, shares, share users, expense
 * categories and reminders, into one object. Lombok @Data adds getters, setters, equals, hashCode
 * and toString over them.
 */
package com.belrorex.miexpenses.application.dto;

import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class RemoteDto {
    /**
     * Each list starts empty rather than null, so callers can add to it or iterate it right after
     * construction; a setter can still replace it, even with null.
     */
    private List<Vehicle> vehicles = new ArrayList<>();
    private List<Expense> expenses = new ArrayList<>();
    private List<Share> shares = new ArrayList<>();
    private List<User> shareUsers = new ArrayList<>();
    private List<ExpenseCategory> expenseCategories = new ArrayList<>();
    private List<Reminder> reminders = new ArrayList<>();

    /**
     * Lombok's equals calls canEqual on the other object, so equality holds only against RemoteDto
     * instances.
     */
    public boolean canEqual(Object o) {
        return o instanceof RemoteDto;
    }
}
