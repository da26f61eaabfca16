/*
 * Base for the service classes: runs SQL through an injected JdbcTemplate and turns each row into
 * a string map keyed by camel-case column labels. one() wraps the first row or fails with "not
 * found", pairs() builds a two-column map, update() reports database errors as zero rows, and
 * fields/text convert between a=1&b=2 strings and key-sorted maps.
 */
package com.obvolia.pay.core.service.impl;

import com.obvolia.pay.common.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;

import java.sql.ResultSetMetaData;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 查询结果转为驼峰列名的Map
 */
public abstract class RowSupport {

    @Autowired
    private JdbcTemplate jdbc;

    protected List<Map<String, String>> list(String sql, Object... args) {
        return jdbc.query(sql, (rs, i) -> {
            ResultSetMetaData meta = rs.getMetaData();
            Map<String, String> row = new LinkedHashMap<>();
            for (int c = 1; c <= meta.getColumnCount(); c++) {
                // Every value is read with getString and keys keep column order; a label such as
                // merchant_name becomes merchantName.
                row.put(JdbcUtils.convertUnderscoreNameToPropertyName(meta.getColumnLabel(c)), rs.getString(c));
            }
            return row;
        }, args);
    }

    protected <R> Results<R> one(Function<Map<String, String>, R> result, String sql, Object... args) {
        List<Map<String, String>> rows = list(sql, args);
        // Rows after the first are ignored, and the mapper is applied only when a row exists.
        return rows.isEmpty() ? Results.fail("not found") : Results.success(result.apply(rows.get(0)));
    }

    protected Results<Map<String, String>> one(String sql, Object... args) {
        return one(row -> row, sql, args);
    }

    protected Map<String, String> pairs(String sql, Object... args) {
        Map<String, String> map = new LinkedHashMap<>();
        // Column 1 becomes the key and column 2 the value; a repeated key keeps the last row's
        // value.
        jdbc.query(sql, rs -> {
            map.put(rs.getString(1), rs.getString(2));
        }, args);
        return map;
    }

    protected int update(String sql, Object... args) {
        try {
            return jdbc.update(sql, args);
        } catch (DataAccessException e) {
            // Constraint violations and other DataAccessExceptions become 0, so callers cannot
            // tell a failure from an update that matched no rows.
            return 0;
        }
    }

    /**
     * Splits on '&' and keeps the text after the first '=' as the value, so "k=a=b" gives k →
     * "a=b". Pairs without '=' or starting with '=' are dropped, duplicate keys keep the last
     * value, and empty text gives an empty map.
     */
    static Map<String, String> fields(String text) {
        Map<String, String> map = new TreeMap<>();
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        return map;
    }

    static String text(Map<String, String> fields) {
        // Sorting by key makes the output independent of input order: {b=2, a=1} becomes
        // "a=1&b=2".
        return new TreeMap<>(fields).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }
}
