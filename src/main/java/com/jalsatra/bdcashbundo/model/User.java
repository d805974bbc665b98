package com.jalsatra.bdcashbundo.model;

/**
 * A user's profile as stored at Users/{uid}: the fields are written by their names (userName,
 * email, password), and ProfileActivity reads userName back.
 */
public class User {
    private String userName;
    private String email;
    private String password;

    public User() {
    }

    public User(String userName, String email, String password) {
        this.userName = userName;
        this.email = email;
        this.password = password;
    }
}
