package app.nullability;

// Kotlin's JSR-305 ReportLevel under its lost name: how a nullability annotation is reported
public enum j0_2 {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public final String description;

    j0_2(String description) {
        this.description = description;
    }
}
