CREATE TABLE category (entryid INTEGER PRIMARY KEY, title TEXT);
