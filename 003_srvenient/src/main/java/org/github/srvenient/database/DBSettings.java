/*
 * Connection settings fixed in the constructor and read by DB when it opens its connection.
 */
package org.github.srvenient.database;

/**
 * Connection settings handed to DB; for SQLITE only the database name is used, as the file name.
 */
public class DBSettings {

    private final String host;
    /**
     * Used only in the MySQL URL, between the host and the database.
     */
    private final int port;
    private final String username;
    private final String password;
    private final String database;
    /**
     * Chooses DB's branch: any value other than MYSQL, null included, leads to SQLite.
     */
    private final DBType type;

    public DBSettings(String host, int port, String username, String password, String database, DBType type) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.database = database;
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDatabase() {
        return database;
    }

    public DBType getType() {
        return type;
    }
}
