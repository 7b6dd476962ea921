package xyz.jalvator.rex
