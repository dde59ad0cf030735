/*
 * Stand-in for the app's REST server (application/singleton/RemoteServiceInterface), which can't
 * be had here: a small working replacement on 127.0.0.1 that keeps users, vehicles, expenses,
 * categories, reminders, shares and feedback in memory and answers each call from what it holds.
 * It also answers the geo-IP look-up of application/service/CountryService.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=restserver.RestServer [-Drestserver.port=8080]
 * Data: currencies from src/main/assets/currency.json, brand models from stubs/restserver/brands.csv,
 * geo-IP prefixes from stubs/restserver/geoip.csv.
 */
package restserver;

import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.ShareStatus;
import com.belrorex.miexpenses.application.enumeration.VehicleWorldValidationCode;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Feedback;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.VehicleWorld;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.server.application.dto.*;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RestServer {
    private static final long DAY = 24L * 3600 * 1000;

    private final Gson gson = Common.gson;
    private final Map<Long, User> users = new ConcurrentHashMap<>();
    private final Map<Long, Vehicle> vehicles = new ConcurrentHashMap<>();
    private final Map<Long, Expense> expenses = new ConcurrentHashMap<>();
    private final Map<Long, ExpenseCategory> categories = new ConcurrentHashMap<>();
    private final Map<Long, Reminder> reminders = new ConcurrentHashMap<>();
    private final Map<Long, Share> shares = new ConcurrentHashMap<>();
    private final Map<String, String> fcmTokens = new ConcurrentHashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final AtomicLong nextCategoryId = new AtomicLong(1000);
    private final AtomicLong lastDate = new AtomicLong();
    private final List<Currency> currencies;
    private final Map<String, List<String>> models = new LinkedHashMap<>();
    private final Map<String, String> geoIp = new LinkedHashMap<>();
    private final Date started = new Date();
    private HttpServer server;

    public RestServer(Path root) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(root.resolve("src/main/assets/currency.json")), StandardCharsets.UTF_8)) {
            currencies = Arrays.asList(gson.fromJson(reader, Currency[].class));
        }
        for (String line : Files.readAllLines(root.resolve("stubs/restserver/brands.csv"))) {
            String[] parts = line.split(",");
            models.put(parts[0], Arrays.asList(parts).subList(1, parts.length));
        }
        for (String line : Files.readAllLines(root.resolve("stubs/restserver/geoip.csv"))) {
            String[] parts = line.split(",");
            geoIp.put(parts[0], parts[1]);
        }
    }

    /** Starts on 127.0.0.1 at the port (0: any free one); returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new RestServer(Path.of(System.getProperty("restserver.root", ".")))
                .start(Integer.getInteger("restserver.port", 8080));
        System.out.println("REST stand-in listening on http://127.0.0.1:" + port + "/mve/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(mve/)?", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        try {
            synchronized (this) {
                answer = answer(exchange.getRequestMethod() + " " + path, body, exchange.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (RuntimeException e) {
            answer = "{\"requestResult\":\"NOK\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.equals("404") ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private <T> T read(String body, Class<T> type) {
        return gson.fromJson(body, type);
    }

    private String answer(String call, String body, String address) {
        switch (call) {
            case "POST user": return json(userResponse(login(read(body, User.class).getUserName())));
            case "PUT user": return json(userResponse(updateUser(read(body, User.class))));
            case "PUT user/token": {
                FcmTokenRequest request = read(body, FcmTokenRequest.class);
                ValidateResponse response = new ValidateResponse();
                if (byName(request.getUserName()) != null && request.getToken() != null) {
                    fcmTokens.put(request.getUserName().toLowerCase(), request.getToken());
                    response.setRequestResult(RequestResult.OK);
                }
                return json(response);
            }
            case "PUT user/validate": return json(validate(read(body, ValidateRequest.class)));
            case "PUT user/check": return json(userResponse(byName(read(body, ValidateRequest.class).getCheckedUser().getUserName())));
            case "PUT user/dto": {
                UserDtoRequest request = read(body, UserDtoRequest.class);
                UserDtoResponse response = new UserDtoResponse();
                response.setUserDto(userDto(request.getUser(), request.getUpdatedDate()));
                response.setRequestResult(RequestResult.OK);
                return json(response);
            }
            case "PUT user/dto/paginated": return paginated(read(body, UserDtoPaginatedRequest.class));
            case "POST expense": {
                Expense expense = read(body, Expense.class);
                return reply(new ExpenseResponse(), "expense", save(expenses, expense, nextId));
            }
            case "PUT expense": return reply(new ExpenseResponse(), "expense", replace(expenses, read(body, Expense.class)));
            case "PUT expense/remove": return reply(new ExpenseResponse(), "expense", null, remove(expenses, read(body, Expense.class).getId()));
            case "POST category": return reply(new ExpenseCategoryResponse(), "expenseCategory", save(categories, read(body, ExpenseCategory.class), nextCategoryId));
            case "PUT category": return reply(new ExpenseCategoryResponse(), "expenseCategory", replace(categories, read(body, ExpenseCategory.class)));
            case "PUT category/remove": return reply(new ExpenseCategoryResponse(), "expenseCategory", null, remove(categories, read(body, ExpenseCategory.class).getId()));
            case "POST vehicle": return reply(new VehicleResponse(), "vehicle", save(vehicles, read(body, Vehicle.class), nextId));
            case "PUT vehicle": return reply(new VehicleResponse(), "vehicle", replace(vehicles, read(body, Vehicle.class)));
            case "PUT vehicle/remove": return reply(new VehicleResponse(), "vehicle", null, removeVehicle(read(body, Vehicle.class).getId()));
            case "PUT vehicle/restore": {
                Vehicle vehicle = vehicles.get(read(body, Vehicle.class).getId());
                if (vehicle == null) {
                    return json(new VehicleResponse());
                }
                vehicle.setDeleted(false);
                return reply(new VehicleResponse(), "vehicle", bump(vehicle));
            }
            case "POST reminder": return reply(new ReminderResponse(), "reminder", save(reminders, read(body, Reminder.class), nextId));
            case "PUT reminder": return reply(new ReminderResponse(), "reminder", replace(reminders, read(body, Reminder.class)));
            case "PUT reminder/remove": return reply(new ReminderResponse(), "reminder", null, remove(reminders, read(body, Reminder.class).getId()));
            case "POST share": {
                ShareRequest request = read(body, ShareRequest.class);
                User invited = byName(request.getShareUser());
                if (invited == null) {
                    return reply(new ShareResponse(), "share", null, RequestResult.NOK_USER);
                }
                request.getShare().setUser_fk(invited.getId());
                return reply(new ShareResponse(), "share", save(shares, request.getShare(), nextId));
            }
            case "PUT share": return reply(new ShareResponse(), "share", replace(shares, read(body, Share.class)));
            case "PUT share/remove": return reply(new ShareResponse(), "share", null, remove(shares, read(body, Share.class).getId()));
            case "PUT share/accept": return json(accept(read(body, Share.class).getId(), null, false));
            case "PUT share/owner": {
                ShareOwnerAcceptRequest request = read(body, ShareOwnerAcceptRequest.class);
                return json(accept(request.getShare().getId(), request.getPin(), true));
            }
            case "POST feedback": {
                feedback.add(read(body, Feedback.class));
                return json("OK");
            }
            case "GET utility/info": {
                Runtime runtime = Runtime.getRuntime();
                long minutes = (System.currentTimeMillis() - started.getTime()) / 60000;
                InfoResponse info = new InfoResponse();
                info.setVersion("stub-1.0");
                info.setStarted(started.toString());
                info.setMemory((runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024) + " MB");
                info.setRunning(minutes + " min");
                return json(info);
            }
            case "PUT utility/brand": {
                List<String> list = models.get(read(body, StringRequest.class).getRequest());
                StringListDto dto = new StringListDto();
                dto.setStringList(list == null ? new ArrayList<>() : list);
                return json(dto);
            }
            case "PUT utility/currency": {
                Date since = read(body, DateRequest.class).getDate();
                CurrencyListDto dto = new CurrencyListDto();
                dto.setCurrencyList(currencies.stream()
                        .filter(c -> since == null || c.getUpdatedDate().after(since)).collect(Collectors.toList()));
                return json(dto);
            }
            case "PUT world/status": return json(worldStatus(read(body, User.class)));
            case "PUT world/dto": {
                List<Long> ids = read(body, LongListDto.class).getLongList();
                VehicleWorldDto dto = new VehicleWorldDto();
                dto.setVehicleWorldList(ids.stream().map(vehicles::get).filter(Objects::nonNull)
                        .map(this::world).collect(Collectors.toList()));
                return json(dto);
            }
            case "GET geoip": {
                String country = geoIp.entrySet().stream().filter(e -> address.startsWith(e.getKey()))
                        .map(Map.Entry::getValue).findFirst().orElse("");
                JsonObject object = new JsonObject();
                object.addProperty("countryCode", country);
                object.addProperty("country_code", country);
                return object.toString();
            }
            default: return "404";
        }
    }

    private <T> T with(T response, String field, Object item, RequestResult result) {
        setField(response, field, item);
        setField(response, "requestResult", result);
        return response;
    }

    /** OK with the stored item, NOK when there is none. */
    private String reply(Object response, String field, Object item) {
        return reply(response, field, item, item == null ? RequestResult.NOK : RequestResult.OK);
    }

    private String reply(Object response, String field, Object item, RequestResult result) {
        return json(with(response, field, item, result));
    }

    private String json(Object value) {
        return gson.toJson(value);
    }

    private UserResponse userResponse(User user) {
        return with(new UserResponse(), "user", user, user == null ? RequestResult.NOK_USER : RequestResult.OK);
    }

    private User byName(String userName) {
        return userName == null ? null : users.values().stream()
                .filter(u -> u.getUserName().equals(userName.toLowerCase())).findFirst().orElse(null);
    }

    /** Finds or creates the user; names are kept lower-case, and the server grants no paid flag. */
    private User login(String userName) {
        User user = byName(userName);
        if (user == null && userName != null) {
            user = save(users, new User(userName.toLowerCase()), nextId);
        }
        return user;
    }

    private User updateUser(User update) {
        User user = users.get(update.getId());
        if (user == null) {
            return null;
        }
        update.setUserName(user.getUserName());
        update.setPaid(user.isPaid());
        update.setVersion(user.getVersion());
        users.put(update.getId(), update);
        return bump(update);
    }

    private <T> T save(Map<Long, T> store, T item, AtomicLong ids) {
        long id = ids.getAndIncrement();
        setField(item, "id", id);
        store.put(id, item);
        return bump(item);
    }

    /** Stores the client's version of a known item; unknown ids are refused with null. */
    private <T> T replace(Map<Long, T> store, T item) {
        Long id = (Long) getField(item, "id");
        T old = id == null ? null : store.get(id);
        if (old == null) {
            return null;
        }
        setField(item, "version", getField(old, "version"));
        store.put(id, item);
        return bump(item);
    }

    private <T> RequestResult remove(Map<Long, T> store, Long id) {
        T item = id == null ? null : store.get(id);
        if (item == null) {
            return RequestResult.NOK;
        }
        setField(item, "deleted", true);
        bump(item);
        return RequestResult.OK;
    }

    /** A vehicle with active reminders or active shares stays; its expenses are removed with it. */
    private RequestResult removeVehicle(Long id) {
        boolean dependent = reminders.values().stream().anyMatch(r -> id.equals(r.getVehicle_fk()) && !r.isDeleted())
                || shares.values().stream().anyMatch(s -> id.equals(s.getVehicle_fk()) && !s.isDeleted());
        if (dependent) {
            return RequestResult.NOK;
        }
        RequestResult result = remove(vehicles, id);
        if (result == RequestResult.OK) {
            expenses.values().stream().filter(e -> id.equals(e.getVehicle_fk()) && !e.isDeleted())
                    .forEach(e -> remove(expenses, e.getId()));
        }
        return result;
    }

    /** Each change gets a higher version and a later updatedDate than any before it. */
    private <T> T bump(T item) {
        setField(item, "version", (Integer) getField(item, "version") + 1);
        setField(item, "updatedDate", new Date(lastDate.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()))));
        return item;
    }

    private static Object getField(Object item, String name) {
        try {
            java.lang.reflect.Field field = item.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Object item, String name, Object value) {
        try {
            java.lang.reflect.Field field = item.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(item, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private ValidateResponse validate(ValidateRequest request) {
        ValidateResponse response = new ValidateResponse();
        User checked = byName(request.getCheckedUser().getUserName());
        Vehicle vehicle = request.getVehicle() == null ? null : vehicles.get(request.getVehicle().getId());
        if (checked == null) {
            response.setRequestResult(RequestResult.NOK_USER);
        } else if (checked.getId().equals(request.getUser().getId())) {
            response.setRequestResult(RequestResult.NOK_EQUAL);
        } else if (vehicle == null || !vehicle.getUser_fk().equals(request.getUser().getId())) {
            // only the owner shares a vehicle
            response.setRequestResult(RequestResult.NOK_SHARED);
        } else {
            response.setRequestResult(RequestResult.OK);
        }
        return response;
    }

    private ShareResponse accept(Long id, String pin, boolean owner) {
        Share share = id == null ? null : shares.get(id);
        if (share == null || share.isDeleted()) {
            return new ShareResponse();
        }
        if (owner) {
            if (share.getShareLevel() != ShareLevel.OWNER || !Objects.equals(share.getPin(), pin)) {
                return with(new ShareResponse(), "share", null, RequestResult.NOK_PIN);
            }
            // the vehicle passes to the invited user; the former owner keeps a writer share
            Vehicle vehicle = vehicles.get(share.getVehicle_fk());
            vehicle.setUser_fk(share.getUser_fk());
            bump(vehicle);
            share.setUser_fk(share.getOwner_fk());
            share.setOwner_fk(vehicle.getUser_fk());
            share.setShareLevel(ShareLevel.WRITER);
            share.setPin(null);
        }
        share.setShareStatus(ShareStatus.ACCEPTED);
        return with(new ShareResponse(), "share", bump(share), RequestResult.OK);
    }

    /** What a user sees: own vehicles and those shared with them, with their data. */
    private List<Object> visible(User request, Date since) {
        Long userId = request.getId();
        List<Share> userShares = shares.values().stream()
                .filter(s -> userId.equals(s.getUser_fk()) || userId.equals(s.getOwner_fk())).collect(Collectors.toList());
        List<Long> vehicleIds = vehicles.values().stream().filter(v -> userId.equals(v.getUser_fk())
                        || userShares.stream().anyMatch(s -> userId.equals(s.getUser_fk()) && s.getVehicle_fk().equals(v.getId())))
                .map(Vehicle::getId).collect(Collectors.toList());
        List<Long> userIds = new ArrayList<>(List.of(userId));
        userShares.forEach(s -> userIds.addAll(List.of(s.getUser_fk(), s.getOwner_fk())));
        Predicate<Object> changed = item -> since == null || ((Date) getField(item, "updatedDate")).after(since);
        return Stream.of(
                        users.values().stream().filter(u -> userIds.contains(u.getId())),
                        vehicles.values().stream().filter(v -> vehicleIds.contains(v.getId())),
                        categories.values().stream().filter(c -> userIds.contains(c.getUser_fk())),
                        expenses.values().stream().filter(e -> vehicleIds.contains(e.getVehicle_fk())),
                        reminders.values().stream().filter(r -> vehicleIds.contains(r.getVehicle_fk())),
                        userShares.stream())
                .flatMap(s -> s.map(item -> (Object) item)).filter(changed)
                .sorted(Comparator.comparing(item -> (Date) getField(item, "updatedDate")))
                .collect(Collectors.toList());
    }

    private RemoteDto userDto(User user, Date since) {
        RemoteDto dto = new RemoteDto();
        for (Object item : visible(user, since)) {
            if (item instanceof User) dto.getShareUsers().add((User) item);
            else if (item instanceof Vehicle) dto.getVehicles().add((Vehicle) item);
            else if (item instanceof ExpenseCategory) dto.getExpenseCategories().add((ExpenseCategory) item);
            else if (item instanceof Expense) dto.getExpenses().add((Expense) item);
            else if (item instanceof Reminder) dto.getReminders().add((Reminder) item);
            else dto.getShares().add((Share) item);
        }
        return dto;
    }

    /** Pages of the changes since the date; the token is the offset of the next page. */
    private String paginated(UserDtoPaginatedRequest request) {
        List<Object> items = visible(request.getUser(), request.getUpdatedDate());
        int from = request.getContinuationToken() == null ? 0 : Integer.parseInt(request.getContinuationToken());
        int size = request.getPageSize() == null ? 100 : Math.max(1, request.getPageSize());
        int to = Math.min(items.size(), from + size);
        JsonArray page = new JsonArray();
        for (Object item : items.subList(Math.min(from, to), to)) {
            JsonObject object = gson.toJsonTree(item).getAsJsonObject();
            object.addProperty("_type", item.getClass().getSimpleName());
            page.add(object);
        }
        JsonObject response = new JsonObject();
        response.add("items", page);
        response.addProperty("hasMore", to < items.size());
        response.addProperty("continuationToken", to < items.size() ? String.valueOf(to) : null);
        response.addProperty("itemsTotal", items.size());
        response.addProperty("requestResult", RequestResult.OK.name());
        return gson.toJson(response);
    }

    private List<Expense> activeExpenses(Long vehicleId) {
        return expenses.values().stream().filter(e -> vehicleId.equals(e.getVehicle_fk()) && !e.isDeleted())
                .sorted(Comparator.comparing(Expense::getDate)).collect(Collectors.toList());
    }

    /** The data rules a vehicle must pass to count in the vehicle world. */
    private List<VehicleWorldValidationCode> dataCodes(Vehicle vehicle) {
        List<VehicleWorldValidationCode> codes = new ArrayList<>();
        List<String> brandModels = vehicle.getBrand() == null ? null : models.get(vehicle.getBrand());
        if (brandModels == null) codes.add(VehicleWorldValidationCode.CODE_BRAND_INCORRECT);
        else if (!brandModels.contains(vehicle.getModel())) codes.add(VehicleWorldValidationCode.CODE_MODEL_INCORRECT);
        List<Expense> list = activeExpenses(vehicle.getId());
        if (list.size() < 3) {
            codes.add(VehicleWorldValidationCode.CODE_EXPENSE_COUNT_TOO_LOW);
        } else {
            long first = list.get(0).getDate().getTime(), last = list.get(list.size() - 1).getDate().getTime();
            if (last - first < 30 * DAY) codes.add(VehicleWorldValidationCode.CODE_ACTIVITY_TIME_TOO_SHORT);
            if (System.currentTimeMillis() - last > 180 * DAY) codes.add(VehicleWorldValidationCode.CODE_ACTIVITY_IDLE);
            if (kilometers(list.get(list.size() - 1)) - kilometers(list.get(0)) < 500) codes.add(VehicleWorldValidationCode.CODE_MILEAGE_IS_TOO_LOW);
        }
        return codes;
    }

    private VehicleWorldResponse worldStatus(User request) {
        User user = users.get(request.getId());
        Map<Long, List<VehicleWorldValidationCode>> status = new LinkedHashMap<>();
        for (Object item : visible(request, null)) {
            if (item instanceof Vehicle && !((Vehicle) item).isDeleted()) {
                List<VehicleWorldValidationCode> codes = dataCodes((Vehicle) item);
                if (user == null || !user.isPaid()) codes.add(VehicleWorldValidationCode.CODE_IS_NOT_PAID);
                if (codes.isEmpty()) codes.add(VehicleWorldValidationCode.CODE_OK);
                status.put(((Vehicle) item).getId(), codes);
            }
        }
        List<Long> worldIds = vehicles.values().stream().filter(v -> !v.isDeleted() && dataCodes(v).isEmpty())
                .map(Vehicle::getId).sorted().collect(Collectors.toList());
        VehicleWorldResponse response = new VehicleWorldResponse();
        response.setStatusMap(status);
        response.setVehicleWorldIds(worldIds);
        return response;
    }

    private static double kilometers(Expense expense) {
        return expense.getLengthUnitSystem() == LengthUnitSystem.Miles ? expense.getMileage() * 1.609344 : expense.getMileage();
    }

    private static double liters(Expense expense) {
        if (expense.getVolumeUnitSystem() == VolumeUnitSystem.UK_Gallons) return expense.getVolume() * 4.54609;
        if (expense.getVolumeUnitSystem() == VolumeUnitSystem.US_Gallons) return expense.getVolume() * 3.785411784;
        return expense.getVolume();
    }

    private double euros(Expense expense) {
        return currencies.stream().filter(c -> c.getId().equals(expense.getCurrency_fk())).findFirst()
                .map(c -> expense.getCost() / c.getRate()).orElse(expense.getCost());
    }

    /** A vehicle's figures in kilometres, litres and EUR. */
    private VehicleWorld world(Vehicle vehicle) {
        List<Expense> list = activeExpenses(vehicle.getId());
        List<Expense> fuel = list.stream().filter(e -> e.getExpenseType() == 0L).collect(Collectors.toList());
        double path = list.isEmpty() ? 0 : kilometers(list.get(list.size() - 1)) - kilometers(list.get(0));
        double volume = fuel.stream().mapToDouble(RestServer::liters).sum();
        double fuelCost = fuel.stream().mapToDouble(this::euros).sum();
        double cost = list.stream().mapToDouble(this::euros).sum();
        User owner = users.get(vehicle.getUser_fk());
        VehicleWorld world = new VehicleWorld();
        world.setId(vehicle.getId());
        world.setUid(vehicle.getUser_fk());
        world.setCountry(owner == null ? null : owner.getCountry());
        world.setBrand(vehicle.getBrand());
        world.setModel(vehicle.getModel());
        world.setYear(vehicle.getReleaseYear());
        world.setMainFuelType(vehicle.getFuelType() == null ? FuelType.Other.ordinal() : vehicle.getFuelType().ordinal());
        world.setMainFuelVolume(vehicle.getFuelVolume());
        world.setMainFuelConsumption(path > 0 ? volume * 100 / path : 0);
        world.setSecondaryFuelType(vehicle.getFuelType2() == null ? FuelType.Other.ordinal() : vehicle.getFuelType2().ordinal());
        world.setSecondaryFuelVolume(vehicle.getFuelVolume2());
        world.setVolumeTotal(volume);
        world.setMileageTotal(path);
        world.setCostTotal(cost);
        world.setCostPerMileageUnit(path > 0 ? fuelCost / path : 0);
        world.setCostPerMileageUnitFull(path > 0 ? cost / path : 0);
        return world;
    }
}
