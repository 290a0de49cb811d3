package org.github.srvenient.database;

/**
 * Which database DB connects to.
 */
public enum DBType {
    MYSQL, SQLITE;
}
